/*
 * Callback that receives just the id of a tapped list item.
 */
package com.telsator.erkekoyunlari.utils;

public interface ItemClickListener {
    void onItemClick(int id);
}
