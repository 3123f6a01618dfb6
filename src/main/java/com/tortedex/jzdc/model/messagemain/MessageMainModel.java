/*
 * Empty model for the message screen, there only to fill the contract's Model type.
 */
package com.tortedex.jzdc.model.messagemain;

public class MessageMainModel implements MessageMainContract.Model {
}
