/*
 * Represents one selectable entry in a game filter menu, made up of an id, a display name and a
 * selected flag that callers toggle through setSelecte.
 */
package com.belleren.gamegeneration.bean;

public class GameFilterMenuItemBean {
    private int id;
    private String gameName;
    private boolean isSelecte;

    /**
     * This is the only constructor and it needs all three values, so the class has no no-arg form.
     */
    public GameFilterMenuItemBean(int id, String gameName, boolean isSelecte) {
        this.id = id;
        this.gameName = gameName;
        this.isSelecte = isSelecte;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * The accessors are named isSelecte and setSelecte, so bean tools see a boolean property
     * called selecte, not isSelecte.
     */
    public boolean isSelecte() {
        return isSelecte;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    @Override
    public String toString() {
        return "GameFilterMenuItemBean{" +
                "id=" + id +
                ", gameName='" + gameName + '\'' +
                ", isSelecte=" + isSelecte +
                '}';
    }
}
