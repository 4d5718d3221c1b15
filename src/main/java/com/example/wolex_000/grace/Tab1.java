/*
 * Fragment for the first tab that lists hymns from DatabaseHelper and filters them by verse text
 * as the user types. onCreateView opens the database, loads the full list into mProductList and
 * binds it through ListProductAdapter. onQueryTextChange replaces both mProductList and the
 * adapter with the rows from getListByKeyword. A tap at position i therefore reads the same list
 * the user sees and sends that hymn's fields to Showhymn.
 */
package com.example.wolex_000.grace;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.database.DatabaseHelper;
import com.example.wolex_000.grace.model.Product;

import java.util.ArrayList;
import java.util.List;

public class Tab1 extends Fragment implements SearchView.OnQueryTextListener{

    private ListView lvProduct;
    private com.example.wolex_000.grace.adapter.ListProductAdapter listProductAdapter;
    private List<Product> mProductList;
    private List<Product> mProductList2;
    SearchView searchView;
    private MenuItem searchMenuItem;
    private com.example.wolex_000.grace.adapter.ListProductAdapter adapter;
    static Context ctx;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private boolean drawerArrowColor;
    private DrawerArrowDrawable drawerArrow;


    Cursor cursor;
    public static final String ID_EXTRA = "com.example.wolex_000.grace._ID";


    private DatabaseHelper mDBHelper;

    public Tab1(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tab1, container, false);
        lvProduct = rootView.findViewById(R.id.listview_product);

        mDBHelper = new DatabaseHelper(getActivity());
        // Opened here; getListByKeyword closes it again after a search that finds rows.
        mDBHelper.openDatabase();
        // The full list is loaded once here and is afterwards replaced only by search results.
        mProductList = mDBHelper.getListProduct();

        adapter = new com.example.wolex_000.grace.adapter.ListProductAdapter(this, mProductList);
        lvProduct.setAdapter(adapter);

        lvProduct.setOnItemClickListener(onListClick);
        // This is needed so the host calls this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        return rootView;
    }


    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(getActivity(), Showhymn.class);
            // Index i is the tapped row of the current adapter, and that adapter was built from
            // mProductList, so the two stay aligned after each search.
            Product product = mProductList.get(i);
            intent.putExtra("ID_EXTRA", product.getVerse());
            intent.putExtra("TNO", product.getTno());
            intent.putExtra("TNAME", product.getTname());
            intent.putExtra("CATEGORY", product.getCategory());
            startActivity(intent);

        }

    };
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The search configuration is looked up by the hosting activity's component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes the hosting activity with a fade-in and slide-out-to-bottom
        // transition.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_slide_out_bottom);
            return true;
        }else if (item.getItemId() == android.R.id.home){
            if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
                mDrawerLayout.closeDrawer(mDrawerList);
            } else {
                mDrawerLayout.openDrawer(mDrawerList);
            }
        }

        return super.onOptionsItemSelected(item);


    }

    /**
     * Returns an empty list when nothing matches, so the list shows no rows. Columns are read by position, so the
     * Product constructor relies on the column order that SELECT * gives for gracehymn.
     */
    public List<Product> getListByKeyword(String keyword){
        List<Product> list = new ArrayList<>();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // The keyword is bound as a parameter, but % and _ inside it still act as wildcards. Empty
        // text gives %%, which matches every non-null verse.
        Cursor c = db.rawQuery("SELECT * FROM gracehymn WHERE verse LIKE ? ", new String[]{"%" + keyword + "%"});
        // A null cursor yields null, and onQueryTextChange then returns false without setting a
        // new adapter.
        if(c == null){
            return null;
        } else if(!c.moveToFirst()){
            c.close();
            return list;
        }else {
            c.moveToFirst();
            // Walks from the first row until it passes the last, building one Product from columns
            // 0 to 4 for each row.
            while (!c.isAfterLast()){
                list.add(new Product(c.getInt(0),c.getString(1)
                        , c.getString(2),
                        c.getString(3),
                        c.getString(4)));
                c.moveToNext();
            }

        }
        c.close();
        mDBHelper.closeDatabase();
        return list;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every keystroke, so the list is queried and rebound each time the text changes.
        mProductList = getListByKeyword(newText);

        if (mProductList!=null ) {

            lvProduct.setAdapter(new com.example.wolex_000.grace.adapter.ListProductAdapter(this, mProductList));
            return true;
        }else {
            return false;
        }
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        // Calls the activity's two-argument onPostCreate with a null persistent state, then syncs
        // the drawer toggle.
        getActivity().onPostCreate(savedInstanceState, null);
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration so the drawer toggle can refresh its indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


}
