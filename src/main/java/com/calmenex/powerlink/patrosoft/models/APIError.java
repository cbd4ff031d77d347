/*
 * Holds an error's status code and message, which are read back through status() and message().
 */
package com.calmenex.powerlink.patrosoft.models;

public class APIError {
    private int statusCode;
    private String text;
    private String Message;

    public APIError(){

    }

    public int status() {
        return statusCode;
    }

    public String message(){
         return Message;
    }
}
