/*
 * Callback receiving each field of a tapped game as separate arguments.
 */
package com.telsator.erkekoyunlari.utils;

public interface GameClickListener {
    void onGameClick(int id, String url, String name, String nameEn, String imgUrl, int orientation, String gid, int needConnection);
}
