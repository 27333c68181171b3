/*
 * Keeps one ObjPreferences in memory, mirrors it to SharedPreferences as string values under the
 * same key names the JSON uses, and lets WebView JavaScript read it as JSON or replace it from
 * JSON. The constructor loads from storage at once, so the object starts filled whenever saved
 * data exists. A save from JavaScript goes from JSON to the object to storage in one call, and
 * commit writes synchronously before the call returns.
 */
package com.alvoria.time.calc;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class ObjPreferencesManager {
    SharedPreferences statSP;
    ObjPreferences statOP;

    public ObjPreferencesManager(SharedPreferences statSP) {
        this.statSP = statSP;
        this.statOP = new ObjPreferences();
        getPreferencesFromPhone();
    }
    @JavascriptInterface
    public void getPreferencesFromPhone(){
        int exist = Integer.parseInt(statSP.getString("ExistsPreference","0"));
        if(exist != statOP.NOTEXISTS){
            statOP.existPreferences = exist;
            statOP.topSelection = Integer.parseInt(statSP.getString("TopSelection","0"));
            if(statOP.topSelection == statOP.SELECTION_FIXED) {
                statOP.topDate.myear = Integer.parseInt(statSP.getString("UpperDateYear","2000"));
                statOP.topDate.mmonth = Integer.parseInt(statSP.getString("UpperDateMonth","0"));
                statOP.topDate.mday = Integer.parseInt(statSP.getString("UpperDateDay","1"));
                statOP.topDate.mhour = Integer.parseInt(statSP.getString("UpperDateHour","0"));
                statOP.topDate.mmin = Integer.parseInt(statSP.getString("UpperDateMin","0"));
                statOP.topDate.msec = Integer.parseInt(statSP.getString("UpperDateSec","0"));
            }
            statOP.bottomSelection= Integer.parseInt(statSP.getString("BottomSelection","0"));
            if(statOP.bottomSelection == statOP.SELECTION_FIXED){
                statOP.bottomDate.myear = Integer.parseInt(statSP.getString("BottomDateYear","2000"));
                statOP.bottomDate.mmonth = Integer.parseInt(statSP.getString("BottomDateMonth","0"));
                statOP.bottomDate.mday = Integer.parseInt(statSP.getString("BottomDateDay","1"));
                statOP.bottomDate.mhour = Integer.parseInt(statSP.getString("BottomDateHour","0"));
                statOP.bottomDate.mmin = Integer.parseInt(statSP.getString("BottomDateMin","0"));
                statOP.bottomDate.msec = Integer.parseInt(statSP.getString("BottomDateSec","0"));
            }
        }
    }

    /**
     * The flag is always written; the other keys are written only when it equals EXISTS, and a
     * slot's date keys only for a FIXED slot. Nothing is removed, so keys left unwritten keep
     * their earlier stored values, and a slot moved away from FIXED still has its old date in
     * storage.
     */
    public void setPreferencesToPhone(){
        SharedPreferences.Editor editor = statSP.edit();
        editor.putString("ExistsPreference",Integer.toString(statOP.existPreferences));
        if(statOP.existPreferences == statOP.EXISTS){
            editor.putString("TopSelection",Integer.toString(statOP.topSelection));
            if(statOP.topSelection == statOP.SELECTION_FIXED) {
                editor.putString("UpperDateYear", Integer.toString(statOP.topDate.myear));
                editor.putString("UpperDateMonth", Integer.toString(statOP.topDate.mmonth));
                editor.putString("UpperDateDay", Integer.toString(statOP.topDate.mday));
                editor.putString("UpperDateHour", Integer.toString(statOP.topDate.mhour));
                editor.putString("UpperDateMin", Integer.toString(statOP.topDate.mmin));
                editor.putString("UpperDateSec", Integer.toString(statOP.topDate.msec));
            }
            editor.putString("BottomSelection",Integer.toString(statOP.bottomSelection));
            if(statOP.bottomSelection == statOP.SELECTION_FIXED){
                editor.putString("BottomDateYear",Integer.toString(statOP.bottomDate.myear));
                editor.putString("BottomDateMonth",Integer.toString(statOP.bottomDate.mmonth));
                editor.putString("BottomDateDay",Integer.toString(statOP.bottomDate.mday));
                editor.putString("BottomDateHour",Integer.toString(statOP.bottomDate.mhour));
                editor.putString("BottomDateMin",Integer.toString(statOP.bottomDate.mmin));
                editor.putString("BottomDateSec",Integer.toString(statOP.bottomDate.msec));
            }
        }
        editor.commit();
    }
    @JavascriptInterface
    public String getObjPreferencesJSON(){
        String temp = statOP.toJSON();
        Log.i("JSONstringFromPhone",temp);
        return temp;
    }
    @JavascriptInterface
    public void setObjPreferencesFromJSON(String str){
        Log.i("JSONstringToPhone",str);
        statOP.buildObjFromJSON(str);
        setPreferencesToPhone();
    }
}
