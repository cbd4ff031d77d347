package com.calmenex.powerlink.patrosoft.utils.constants_manager;

/**
 * True while a tower dialog or the search is open; location fixes then leave the tabs alone.
 */
public class WorkerUIStatus {
    public static boolean WorkerUIStatusFlag = false;
}
