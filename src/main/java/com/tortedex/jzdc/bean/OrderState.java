package com.tortedex.jzdc.bean;

/**
 * An order state of the filter list: its key and its text.
 */
public class OrderState {
    private String state;
    private String stateText;

    public OrderState(String state, String stateText) {
        this.state = state;
        this.stateText = stateText;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }
}
