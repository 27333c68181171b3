/*
 * Holds one date and time as plain integer fields, plus a flag telling whether the fields were
 * filled through a constructor or setter.
 */
package com.alvoria.time.calc;

public class MathCatsDate {
    /**
     * The no-argument constructor leaves this false with all fields zero; the six-argument
     * constructor and setMathCatsDate set it true.
     */
    boolean mvaliddate;
    int myear;
    int mmonth;
    int mday;
    int mhour;
    int mmin;
    int msec;

    public MathCatsDate() {
        mvaliddate = false;
        myear = 0;
        mmonth = 0;
        mday = 0;
        mhour = 0;
        mmin = 0;
        msec = 0;
    }

    public MathCatsDate(int year, int month, int day, int hour, int min, int sec) {
        mvaliddate = true;
        myear = year;
        mmonth = month;
        mday = day;
        mhour = hour;
        mmin = min;
        msec = sec;
    }
    public void setMathCatsDate(int year, int month, int day, int hour, int min, int sec){
        mvaliddate = true;
        myear = year;
        mmonth = month;
        mday = day;
        mhour = hour;
        mmin = min;
        msec = sec;
    }
}
