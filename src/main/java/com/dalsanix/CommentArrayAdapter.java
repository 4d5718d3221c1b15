/*
 * Binds Comment items to rows of the main_element layout for a card's expanding list. getView
 * reuses a recycled row when one is given, keeping its two text views in a ViewHolder stored as
 * the row's tag. It then applies two asset fonts, writes the person name with a trailing colon
 * above the comment text, and tags both text views with the row position.
 */
package com.dalsanix;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adediranife.cachymn.R;
import com.dalsanix.pojo.Comment;
import com.ramotion.expandingcollection.ECCardContentListItemAdapter;

import java.util.List;

public class CommentArrayAdapter extends ECCardContentListItemAdapter<Comment> {
    private String TAG = getClass().getSimpleName();
	public MyViewHolderClickListener mListener;




    /**
     * Stored as the row view's tag so a recycled row skips the findViewById lookups; getView fills
     * only line1 and line2.
     */
    static class ViewHolder {
        TextView line1;
        TextView line2;
		TextView date;
        ImageView icon;
    }

    /**
     * Field initializers run after the super constructor call, so getContext() already returns the
     * passed context here; each adapter loads both fonts once.
     */
    Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
    Typeface custom_font2 = Typeface.createFromAsset(getContext().getAssets(),  "fonts/RobotoSlab-Bold.ttf");



    public CommentArrayAdapter(Context context, List<Comment> objects) {
        super(context, R.layout.main_element, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.main_element, null);
            viewHolder = new ViewHolder();
            viewHolder.line1 = convertView.findViewById(R.id.firstLine);
            viewHolder.line2 = convertView.findViewById(R.id.secondLine);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

           viewHolder.line1.setTypeface(custom_font);
           viewHolder.line2.setTypeface(custom_font2);


        Comment item = getItem(position);
        if (item != null) {
            viewHolder.line1.setText(item.getCommentPersonName() + ":");
            viewHolder.line2.setText(item.getCommentText());
        }

		// Set on every bind, not only on inflation, so a recycled row carries its current position
		// rather than the one it was built for.
		viewHolder.line1.setTag(position);
		viewHolder.line2.setTag(position);

		return convertView;
    }

	public interface MyViewHolderClickListener {
		void onTextViewNameClick(View v, int position);
		void onTextViewRollClick(View v, int position);

	}



}
