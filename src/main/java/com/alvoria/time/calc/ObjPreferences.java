/*
 * Holds two date slots, top and bottom, each with a selection code and a MathCatsDate, plus a flag
 * telling whether any preferences exist, and converts that state to and from one flat JSON object.
 * Every value, numbers included, goes into the JSON as a string, and buildObjFromJSON reads each
 * key back with getString and Integer.parseInt. The two methods must therefore keep the same
 * fifteen key names, which ObjPreferencesManager also uses as storage keys.
 */
package com.alvoria.time.calc;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjPreferences {
    /**
     * Codes held in topSelection and bottomSelection; ObjPreferencesManager loads and saves a
     * slot's date fields only when its code equals SELECTION_FIXED.
     */
    final int SELECTION_FIXED = 0;
    final int SELECTION_NOW = 1;

    /**
     * Values of existPreferences; a new object starts at NOTEXISTS, and the manager stores
     * anything beyond this flag only when it equals EXISTS.
     */
    final int EXISTS = 1;
    final int NOTEXISTS = 0;
    int existPreferences;

    int topSelection;
    MathCatsDate topDate;

    int bottomSelection;
    MathCatsDate bottomDate;

    public ObjPreferences() {
        this.existPreferences = NOTEXISTS;
        this.topSelection = SELECTION_FIXED;
        this.topDate = new MathCatsDate();
        this.bottomSelection = SELECTION_FIXED;
        this.bottomDate = new MathCatsDate();
    }
    /**
     * Builds the JSON from the current fields, for example "TopSelection":"0" for a new object, so
     * callers must parse each value as text. On any exception it returns the empty string rather
     * than partial JSON.
     */
    public String toJSON(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("ExistsPreference",Integer.toString(this.existPreferences));
            obj.put("TopSelection",Integer.toString(this.topSelection));
            obj.put("UpperDateYear",Integer.toString(this.topDate.myear));
            obj.put("UpperDateMonth",Integer.toString(this.topDate.mmonth));//0 - 11
            obj.put("UpperDateDay",Integer.toString(this.topDate.mday));//0-31
            obj.put("UpperDateHour",Integer.toString(this.topDate.mhour));//0-23
            obj.put("UpperDateMin",Integer.toString(this.topDate.mmin));//0 -59
            obj.put("UpperDateSec",Integer.toString(this.topDate.msec));//0 -59
            obj.put("BottomSelection",Integer.toString(this.bottomSelection));
            obj.put("BottomDateYear",Integer.toString(this.bottomDate.myear));
            obj.put("BottomDateMonth",Integer.toString(this.bottomDate.mmonth));//0 - 11
            obj.put("BottomDateDay",Integer.toString(this.bottomDate.mday));//0 - 31
            obj.put("BottomDateHour",Integer.toString(this.bottomDate.mhour));//0 - 23
            obj.put("BottomDateMin",Integer.toString(this.bottomDate.mmin));//0 - 59
            obj.put("BottomDateSec",Integer.toString(this.bottomDate.msec));//0 - 59
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
        return obj.toString();
    }

    /**
     * Fields are overwritten in key order, so a missing key raises JSONException after the earlier
     * fields have already changed, leaving a mix of old and new values. Only JSONException is
     * caught, so a value that is not an integer string makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public void buildObjFromJSON(String str){
        try {
            JSONObject obj = new JSONObject(str);
            this.existPreferences= Integer.parseInt(obj.getString("ExistsPreference"));
            this.topSelection =  Integer.parseInt(obj.getString("TopSelection"));
            this.topDate.myear = Integer.parseInt(obj.getString("UpperDateYear"));
            this.topDate.mmonth = Integer.parseInt(obj.getString("UpperDateMonth"));
            this.topDate.mday = Integer.parseInt(obj.getString("UpperDateDay"));
            this.topDate.mhour = Integer.parseInt(obj.getString("UpperDateHour"));
            this.topDate.mmin = Integer.parseInt(obj.getString("UpperDateMin"));
            this.topDate.msec = Integer.parseInt(obj.getString("UpperDateSec"));
            this.bottomSelection=  Integer.parseInt(obj.getString("BottomSelection"));
            this.bottomDate.myear = Integer.parseInt(obj.getString("BottomDateYear"));
            this.bottomDate.mmonth = Integer.parseInt(obj.getString("BottomDateMonth"));
            this.bottomDate.mday = Integer.parseInt(obj.getString("BottomDateDay"));
            this.bottomDate.mhour = Integer.parseInt(obj.getString("BottomDateHour"));
            this.bottomDate.mmin = Integer.parseInt(obj.getString("BottomDateMin"));
            this.bottomDate.msec = Integer.parseInt(obj.getString("BottomDateSec"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
