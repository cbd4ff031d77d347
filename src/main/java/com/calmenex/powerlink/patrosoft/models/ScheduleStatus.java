/*
 * Pairs a completed count with a not-completed count as private ints.
 */
package com.calmenex.powerlink.patrosoft.models;

public class ScheduleStatus {

    private int completed;

    private int notCompleted;

}
