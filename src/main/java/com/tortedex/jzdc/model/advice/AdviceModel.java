/*
 * Empty model; the feedback presenter calls the API service directly.
 */
package com.tortedex.jzdc.model.advice;

public class AdviceModel implements AdviceContract.Model {
}
