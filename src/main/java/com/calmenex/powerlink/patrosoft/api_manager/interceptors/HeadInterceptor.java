/*
 * Rewrites each outgoing request to a server chosen at run time and stamps it with fixed headers
 * plus a bearer token. setURLInterceptor stores the scheme, host, port and an optional region path
 * prefix, and setInterceptor stores the token. intercept reads both on every request, so values
 * set later apply to the requests that follow.
 */
package com.calmenex.powerlink.patrosoft.api_manager.interceptors;

import java.io.IOException;
import java.net.URL;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class HeadInterceptor implements Interceptor {
    private String authorizationValue = "";
    private String accessToken = "";
    private String mScheme, mHost,region = "";
    private int portNo;

    private static HeadInterceptor sInterceptor;

    public void setInterceptor(String token) {
        accessToken = token;
    }

    /**
     * Expects an absolute http or https URL, because HttpUrl.parse returns null for anything else
     * and the scheme is read from its result. The port is always the fixed value, never the port
     * in the URL.
     */
    public void setURLInterceptor(String url) {
        HttpUrl parseUrl = HttpUrl.parse(url);
        // The region is the last path segment of a non-default server URL
        if (url.equals("http://172.16.241.46:8128")) {
            region  = "";
            portNo = 8128;
        } else {
            try {
                // For a URL ending in "/east" the region is "east", and a URL ending in "/" gives
                // an empty region.
                region = url.substring(url.lastIndexOf("/") + 1);
                portNo = 8128;
            } catch (Exception e) {
                region = "";
                e.printStackTrace();
            }
        }
        mScheme = parseUrl.scheme();
        mHost = parseUrl.host();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Rebuilt on every request, so a new token applies at once; before any token is set, the
        // header is "Bearer " with nothing after it.
        authorizationValue = "Bearer " + accessToken;
        Request.Builder builder = null;
        Request request = chain.request();

        // Splitting on "/" with a limit of 4 leaves everything after host:port, including the
        // query string, as the last element.
        String[] splitUrl = request.url().toString().split("/", 4);

        // Until setURLInterceptor has run, scheme and host are null, so the request keeps its own
        // URL and only gains the headers.
        if (mScheme != null && mHost != null) {
            // Redirect the request path to the configured server and region
            URL url;
            if (region.equals("")) {
                url = new URL(mScheme + "://" + mHost + ":" + portNo + "/" + splitUrl[splitUrl.length - 1]);
            } else {
                url = new URL(mScheme + "://" + mHost + ":" + portNo + "/" + region + "/" + splitUrl[splitUrl.length - 1]);
            }
            builder = request.newBuilder().url(url).header("Content-Type", "application/json")
                    .header("sentFrom", "mobile")
                    .header("authenticationKey", "YOUR_AUTHENTICATION_KEY")
                    .header("Authorization", authorizationValue);
        } else {
            builder = request.newBuilder().header("Content-Type", "application/json")
                    .header("sentFrom", "mobile")
                    .header("authenticationKey", "YOUR_AUTHENTICATION_KEY")
                    .header("Authorization", authorizationValue);
        }

        return chain.proceed(builder.build());
    }
}
