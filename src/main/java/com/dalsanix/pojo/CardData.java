/*
 * Holds one card's data for the ExpandingCollection library through its ECCardData interface: the
 * two background resource ids and the list of Comment rows that the library reads, plus a head
 * title and person fields that the screen building the cards sets.
 */
package com.dalsanix.pojo;

import com.ramotion.expandingcollection.ECCardData;

import java.util.ArrayList;
import java.util.List;

/**
 * One home card: its backgrounds, its head title and the rows of its list. Cards built without
 * setListItems show an empty list.
 */
public class CardData implements ECCardData<Comment> {

    private String headTitle;
    private Integer headBackgroundResource;
    private Integer mainBackgroundResource;
    private String personName;
    private String personMessage;
    private List<Comment> listItems = new ArrayList<>();

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    @Override
    public Integer getHeadBackgroundResource() {
        return headBackgroundResource;
    }

    public void setHeadBackgroundResource(Integer headBackgroundResource) {
        this.headBackgroundResource = headBackgroundResource;
    }

    @Override
    public Integer getMainBackgroundResource() {
        return mainBackgroundResource;
    }

    public void setMainBackgroundResource(Integer mainBackgroundResource) {
        this.mainBackgroundResource = mainBackgroundResource;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonMessage(String personMessage) {
        this.personMessage = personMessage;
    }

    @Override
    public List<Comment> getListItems() {
        return listItems;
    }

    public void setListItems(List<Comment> listItems) {
        // Keeps the given list itself, not a copy, so later edits by the caller show in the card,
        // and passing null makes getListItems return null.
        this.listItems = listItems;
    }
}
