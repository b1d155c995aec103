package model;

/**
 * Stand-in for the app-update library's dialog look (not served): the stand-in has one plain
 * dialog, so the type is only kept.
 */
public class UiConfig {
    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
