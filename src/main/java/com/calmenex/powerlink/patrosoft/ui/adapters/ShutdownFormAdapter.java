/*
 * Declares a public class with no fields, methods or state.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

public class ShutdownFormAdapter {
}
