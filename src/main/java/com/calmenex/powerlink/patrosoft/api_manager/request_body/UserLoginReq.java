/*
 * Holds login credentials with grant_type preset to "password", matching the form fields that
 * RestService.getToken sends.
 */
package com.calmenex.powerlink.patrosoft.api_manager.request_body;

public class UserLoginReq {

    public String username;
    public String password;
    public String grant_type="password";


    public UserLoginReq(String username, String password){
        this.username = username;
        this.password = password;
    }

}
