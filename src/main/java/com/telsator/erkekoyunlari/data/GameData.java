package com.telsator.erkekoyunlari.data;

import java.util.Objects;

/**
 * One game: bundled ones carry a drawable name in imgUrl and needConnection 0, remote ones an
 * image address and needConnection 1.
 */
public class GameData {
    private int id;
    private String gid;
    private String name;
    private String nameEn;
    private String url;
    private String imgUrl;
    private int orientation;
    private int needConnection;
    private int playCount;
    private int gameCategory;

    public GameData(int id, String gid, String name, String nameEn, String url, String imgUrl, int orientation, int needConnection, int playCount, int gameCategory) {
        this.id = id;
        this.gid = gid;
        this.name = name;
        this.nameEn = nameEn;
        this.url = url;
        this.imgUrl = imgUrl;
        this.orientation = orientation;
        this.needConnection = needConnection;
        this.playCount = playCount;
        this.gameCategory = gameCategory;
    }

    public int getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getNeedConnection() {
        return needConnection;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getGameCategory() {
        return gameCategory;
    }

    // Two entries are the same game when their gids match, so a game read again from the
    // last-played store is found in a list that already holds it.
    @Override
    public boolean equals(Object o) {
        return o instanceof GameData && Objects.equals(gid, ((GameData) o).gid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(gid);
    }
}
