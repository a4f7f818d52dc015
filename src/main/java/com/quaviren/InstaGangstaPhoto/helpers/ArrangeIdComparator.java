/*
 * Orders app list JSON entries by ascending integer at_arrange_id for the sort in AppListLoadTask;
 * compare casts both arguments to JSONObject.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class ArrangeIdComparator implements Comparator {
    final ExitActivity activity;
    final ExitActivity exitActivity;

    public ArrangeIdComparator(ExitActivity activity,ExitActivity exitActivity){
        this.activity=activity;
        this.exitActivity=exitActivity;
    }

    /**
     * Returns 1, -1 or 0; for example, ids 5 and 2 give 1. If either entry lacks a numeric id, the
     * JSONException is printed and the pair counts as equal.
     */
    public int compareArrangeIds(JSONObject lhs, JSONObject rhs) {
        int result = 0;
        try {
            if (lhs.getInt("at_arrange_id") > (rhs.getInt("at_arrange_id"))) {
                result = 1;
            } else if (lhs.getInt("at_arrange_id") < (rhs.getInt("at_arrange_id"))) {
                result = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int compareItems(JSONObject lhs, JSONObject rhs) {
        return compareArrangeIds(lhs, rhs);
    }


    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((JSONObject) lhs, (JSONObject) rhs);
    }
}
