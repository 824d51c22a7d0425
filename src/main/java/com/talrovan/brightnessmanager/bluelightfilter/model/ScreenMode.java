/*
 * Mutable data holder for one screen mode: id, colour value, colour temperature, two icon drawable
 * names and a selection flag.
 */
package com.talrovan.brightnessmanager.bluelightfilter.model;

public class ScreenMode {
    private int id;
    private String color;
    private String nameScreen;
    private String iconDefault;
    private String iconSelect;
    private boolean isSelect;
    private String colorTemperature;

    /**
     * Arguments come in the order color, colorTemperature, iconDefault, iconSelect, unlike the
     * field order. nameScreen stays null and isSelect false until their setters run.
     */
    public ScreenMode(int id, String color, String colorTemperature,String iconDefault, String iconSelect) {
        this.id = id;
        this.color = color;
        this.iconDefault = iconDefault;
        this.iconSelect = iconSelect;
        this.colorTemperature =colorTemperature;

    }

    public String getColor() {
        return color;
    }

    public String getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIconDefault() {
        return iconDefault;
    }

    public void setIconDefault(String iconDefault) {
        this.iconDefault = iconDefault;
    }

    public String getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(String iconSelect) {
        this.iconSelect = iconSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameScreen() {
        return nameScreen;
    }

    public void setNameScreen(String nameScreen) {
        this.nameScreen = nameScreen;
    }

    /**
     * When true, ScreenModeAdapter shows iconSelect instead of iconDefault.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
