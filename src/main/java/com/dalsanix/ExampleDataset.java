/*
 * Builds a fixed list of ten expanding-collection cards and fills six of them with list rows read
 * from databases. The constructor opens six database helpers and then creates each card in display
 * order. Each card gets background images, a title, a message and, for all but the English card, a
 * person name. Cards that carry rows get them from prepareCommentsArray, which picks a query by
 * the card's head title and turns each cursor row into a Comment. getDataset hands the finished
 * list to the caller.
 */
package com.dalsanix;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.AuthorBase;
import com.example.wolex_000.grace.DoctrineBase;
import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorubaDB;
import com.dalsanix.pojo.CardData;
import com.dalsanix.pojo.Comment;
import com.ramotion.expandingcollection.ECCardData;

import java.util.ArrayList;
import java.util.List;

public class ExampleDataset {
	protected Context context;
	/**
	 * Holds the cards in the order they are added; getDataset returns this same list, so changes a
	 * caller makes are seen here.
	 */
	private List<ECCardData> dataset;




	/**
	 * Database helpers created once in the constructor and read only by prepareCommentsArray, one
	 * for each card that lists rows.
	 */
	MyDatabase db;
	YorubaDB ydb;
	AuthorBase adb;

	DoctrineBase ddb;
	SpanishDB sdb;
	FrenchDB fdb;



	public ExampleDataset(Context context) {
		// Only the application context is stored; the helpers below are still built from the
		// context as passed in.
		this.context = context.getApplicationContext();

		db = new MyDatabase(context);
		ydb = new YorubaDB(context);
		adb = new AuthorBase(context);

		ddb = new DoctrineBase(context);
		sdb = new SpanishDB(context);
		fdb = new FrenchDB(context);


		// Seven is only the starting capacity; the list grows to hold the ten cards added below.
		dataset = new ArrayList<>(7);

		CardData item3 = new CardData();
		item3.setMainBackgroundResource(R.mipmap.img7_bg);
		item3.setHeadBackgroundResource(R.mipmap.img7_head);
		item3.setHeadTitle("ENGLISH HYMN");
		item3.setPersonMessage("Solems manducare, tanquam neuter verpa.");
		// The head title is set first because it is the key prepareCommentsArray switches on; a
		// title with no matching case would give this card an empty list.
		item3.setListItems(prepareCommentsArray(item3.getHeadTitle()));
		dataset.add(item3);


		CardData item2 = new CardData();
		item2.setMainBackgroundResource(R.mipmap.img9_bg);
		item2.setHeadBackgroundResource(R.mipmap.img9_head);
		item2.setHeadTitle("YORUBA HYMN");
		item2.setPersonMessage("Usus de bassus buxum, desiderium index!");
		item2.setPersonName("Marjorie Ellis");
		item2.setListItems(prepareCommentsArray(item2.getHeadTitle()));
		dataset.add(item2);

		CardData item4 = new CardData();
		item4.setMainBackgroundResource(R.mipmap.bridge_bg);
		item4.setHeadBackgroundResource(R.mipmap.bridge_head);
		item4.setHeadTitle("FRENCH HYMN");
		item4.setPersonMessage("Usus de bassus buxum, desiderium index!");
		item4.setPersonName("Marjorie Ellis");
		item4.setListItems(prepareCommentsArray(item4.getHeadTitle()));
		dataset.add(item4);

		CardData item5 = new CardData();
		item5.setMainBackgroundResource(R.mipmap.amir_bg);
		item5.setHeadBackgroundResource(R.mipmap.amir_head);
		item5.setHeadTitle("SPANISH HYMN");
		item5.setPersonMessage("Usus de bassus buxum, desiderium index!");
		item5.setPersonName("Marjorie Ellis");
		item5.setListItems(prepareCommentsArray(item5.getHeadTitle()));
		dataset.add(item5);



		CardData item6 = new CardData();
		item6.setMainBackgroundResource(R.mipmap.img2_bg);
		item6.setHeadBackgroundResource(R.mipmap.img2_head);
		item6.setHeadTitle("AUTHOR REVIEW");
		item6.setPersonMessage("Magnum lacteas ducunt ad orexis.");
		item6.setPersonName("Ross Rodriguez");
		item6.setListItems(prepareCommentsArray(item6.getHeadTitle()));
		dataset.add(item6);

		CardData item7 = new CardData();
		item7.setMainBackgroundResource(R.mipmap.img4_bg);
		item7.setHeadBackgroundResource(R.mipmap.img4_head);
		// This card, FAVORITES, SHARE and ABOUT US get no list items, so prepareCommentsArray is
		// never called for them.
		item7.setHeadTitle("CATEGORIES");
		item7.setPersonName("Tina Caldwell");
		item7.setPersonMessage("Nunquam perdere clabulare.");
		dataset.add(item7);

		CardData item8 = new CardData();
		item8.setMainBackgroundResource(R.mipmap.favs_img_10);
		item8.setHeadBackgroundResource(R.mipmap.favs_img_10_head);
		item8.setHeadTitle("FAVORITES");
		item8.setPersonName("Tina Caldwell");
		item8.setPersonMessage("Nunquam perdere clabulare.");
		dataset.add(item8);

		CardData item9 = new CardData();
		item9.setMainBackgroundResource(R.mipmap.img6_bg);
		item9.setHeadBackgroundResource(R.mipmap.img6_head);
		item9.setHeadTitle("THE GOSPEL");
		item9.setPersonMessage("Cur adelphis studere?");
		item9.setPersonName("Wallace Sutton");
		item9.setListItems(prepareCommentsArray(item9.getHeadTitle()));
		dataset.add(item9);

		CardData item10 = new CardData();
		item10.setMainBackgroundResource(R.mipmap.img8_bg);
		item10.setHeadBackgroundResource(R.mipmap.img8_head);
		item10.setHeadTitle("SHARE");
		item10.setPersonMessage("Cur adelphis studere?");
		item10.setPersonName("Wallace Sutton");
		dataset.add(item10);

		CardData item11 = new CardData();
		item11.setMainBackgroundResource(R.mipmap.img5_bg);
		item11.setHeadBackgroundResource(R.mipmap.img5_head);
		item11.setHeadTitle("ABOUT US");
		item11.setPersonMessage("Cur adelphis studere?");
		item11.setPersonName("Wallace Sutton");
		dataset.add(item11);
	}

	public List<ECCardData> getDataset() {
		return dataset;
	}

	/**
	 * Returns a new list on every call; a title without a case falls to the default branch and
	 * comes back empty. Each case opens its cursor, walks every row and closes the cursor before
	 * breaking out.
	 */
	private List<Comment> prepareCommentsArray(String title) {
		

		List<Comment> array = new ArrayList<>();
		Cursor res = null;
        
		switch (title) {


		case "ENGLISH HYMN":
			
				res = db.getHymns();
				// On an empty cursor moveToFirst leaves the position after the last row, so the
				// loop adds nothing and the list stays empty.
				res.moveToFirst();
				while (!res.isAfterLast()) {
					String id = res.getString(res.getColumnIndex("tno"));
					// Keeps characters 3 to 29 of the verse, trims them and collapses doubled
					// single quotes; a 60-character verse gives a 27-character preview, and a
					// shorter verse gives what it has from character 3 on.
					String verse = res.getString(res.getColumnIndex("verse"));
					String des = verse.substring(Math.min(3, verse.length()), Math.min(30, verse.length())).trim().replace("''", "'");
					array.add(new Comment("Hymn " + id, des, "english"));
					res.moveToNext();
				}
				res.close();

				break;



		case "YORUBA HYMN":
            res = ydb.getHymns();
            res.moveToFirst();
            while (!res.isAfterLast()) {
				String id = res.getString(res.getColumnIndex("tno"));
                String verse = res.getString(res.getColumnIndex("verse"));
                // Same preview rule as the English case; a verse of 3 characters or fewer gives an
                // empty preview, because the cut then starts at its end.
                String des = verse.substring(Math.min(3, verse.length()), Math.min(30, verse.length())).trim().replace("''", "'");
				// The tno value gets the "Hymn " prefix, so tno 12 becomes "Hymn 12"; only the
				// third argument differs from the other hymn cases.
				array.add(new Comment("Hymn " + id, des, "yoruba"));
                res.moveToNext();
            }
            res.close();

            break;

		case "AUTHOR REVIEW":
            res = adb.getAuthor();
            res.moveToFirst();
            while (!res.isAfterLast()) {
                // Unlike the hymn cases, the author value is used as the name unchanged, and
                // doubled quotes in the description are left as they are.
                String id = res.getString(res.getColumnIndex("author"));
                // Descriptions are cut from index 0, keeping the first 30 characters; shorter ones
                // are kept whole.
                String description = res.getString(res.getColumnIndex("description"));
                String des = description.substring(0, Math.min(30, description.length())).trim();
				array.add(new Comment(id, des, "author"));
                res.moveToNext();
            }
            res.close();

            break;


		case "SPANISH HYMN":
            res = sdb.getHymns();
            res.moveToFirst();
            while (!res.isAfterLast()) {
                String id = res.getString(res.getColumnIndex("tno"));
                String verse = res.getString(res.getColumnIndex("verse"));
                String des = verse.substring(Math.min(3, verse.length()), Math.min(30, verse.length())).trim().replace("''", "'");
				array.add(new Comment("Hymn " + id, des, "spanish"));
                res.moveToNext();
            }
            res.close();

            break;


		case "FRENCH HYMN":
            res = fdb.getHymns();
            res.moveToFirst();
            while (!res.isAfterLast()) {
                String id = res.getString(res.getColumnIndex("tno"));
                String verse = res.getString(res.getColumnIndex("verse"));
                String des = verse.substring(Math.min(3, verse.length()), Math.min(30, verse.length())).trim().replace("''", "'");
				array.add(new Comment("Hymn " + id, des, "french"));
                res.moveToNext();
            }
            res.close();

            break;
		case "THE GOSPEL":
            res = ddb.getDoctrines();
            res.moveToFirst();
            while (!res.isAfterLast()) {
                String id = res.getString(res.getColumnIndex("title"));
                String message = res.getString(res.getColumnIndex("message"));
                // Keeps message characters 0 to 29 before trimming, so a 45-character message
                // whose 30th character is a space yields 29 characters.
                String des = message.substring(0, Math.min(30, message.length())).trim();
				array.add(new Comment(id, des, "gospel"));
                res.moveToNext();
            }
            res.close();

            break;


		// Reached for any title outside the six cases; it only logs a message and leaves the list
		// empty.
		default:
			Log.e("msg", "logs files");
			break;

		}

			
		
		
		return array;
	}




}
