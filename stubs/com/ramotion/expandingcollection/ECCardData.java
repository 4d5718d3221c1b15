// Stand-in for Ramotion's expanding collection ECCardData: what the card pager reads from
// each card.
package com.ramotion.expandingcollection;

import java.util.List;

public interface ECCardData<T> {

    /** Drawable or mipmap resource shown by the background switcher while this card is current. */
    Integer getMainBackgroundResource();

    /** Drawable or mipmap resource used as the background of the card's head. */
    Integer getHeadBackgroundResource();

    /** The items of the card's list. */
    List<T> getListItems();
}
