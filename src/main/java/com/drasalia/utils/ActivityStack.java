/*
 * Keeps a process-wide record of activities in one static stack: callers push an activity and
 * remove it, read the most recently pushed one, or finish every recorded activity that is not
 * already finishing and then empty the record.
 */
package com.drasalia.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activities = new Stack<>();

    /**
     *  关闭所有Activity
     */
    public static void finishAllActivities(){
        for(Activity activity: activities){
            if(!activity.isFinishing()){
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * push activity
     */
    public static void pushActivity(Activity activity){
        activities.add(activity);
    }

    /**
     * 当前Activity
     */
    public static Activity getCurrentActivity(){
        // Stack.lastElement throws NoSuchElementException when nothing has been pushed or
        // everything has been removed.
        return activities.lastElement();
    }

    /**
     * 删除某个Activity
     */
    public static void removeActivity(Activity activity){
        activities.remove(activity);
    }
}
