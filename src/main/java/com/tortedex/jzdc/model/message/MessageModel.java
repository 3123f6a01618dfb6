/*
 * An empty model with no data access of its own.
 */
package com.tortedex.jzdc.model.message;

public class MessageModel implements MessageContract.Model {

}
