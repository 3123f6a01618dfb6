/*
 * Model side of the web screen contract; it adds no members.
 */
package com.tortedex.jzdc.model.webview;

public class WebViewModel implements WebviewContract.Model {
}
