package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import junit.framework.Assert;

/**
 * Action-bar navigation helpers. R.array.activity_classes lists class names relative to the
 * package, and R.array.activity_titles gives their titles at the same index, so both arrays must
 * stay in the same order.
 */
final class NavigationHelper {
    /**
     * Looks up the fully qualified activity class name whose entry in the activity_classes array matches the input,
     * ignoring case.
     * 
     * @param context Wrapping context to get application context
     * @param input Corresponding input name to get a class name for.
     * @return the class name, or an empty string if none matches
     */
    static String getActivityClassName(Context context, String input) {
        // Returns an empty string when nothing matches; input must not be null.
        String className = "";
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String packageName = context.getPackageName() + ".";
        int length = activityClasses.length;
        for (int i = 0; i < length; i++) {
            // There is no break, so if several entries match ignoring case, the last one wins. The
            // result uses the array's spelling, not the input's.
            if (input.equalsIgnoreCase(activityClasses[i])) {
                className = packageName + activityClasses[i];
            }
        }

        return className;
    }

    /**
     * Returns the index of the context's activity class in the activity_classes array, or -1 if it is not listed.
     */
    static int indexOfCurrentActivity(Context context) {
        String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
        String contextName = context.getClass().getName();
        String packageName = context.getPackageName() + ".";

        for (int i = 0, length = activityClasses.length; i < length; i++) {
            // Exact, case-sensitive match on the context's runtime class, so a subclass of a
            // listed activity gives -1.
            if (contextName.equals(packageName + activityClasses[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns null when no launcher name is configured, when the class is missing or is not an
     * Activity, or when the caller already is the launcher.
     */
    private static Intent getLauncherIntent(Context context) {
        Intent intent = null;
        String packageName = context.getPackageName();
        String contextClassName = context.getClass().getName();
        String launcherClassName = "";
        String mainLauncher = context.getResources().getString(R.string.activity_launcher_name);

        if (!mainLauncher.equals("")) {
            launcherClassName = packageName + "." + mainLauncher;

            // Resolve the launcher activity class by name; no intent is built
            // if it is not an activity or is the current one.
            try {
                Class<?> launchClass = Class.forName(launcherClassName);
                if (Activity.class.isAssignableFrom(launchClass)) {
                    if (!contextClassName.equals(launchClass.getName())) {
                        intent = new Intent(context, launchClass);

                        // Set the flag to run only one instance
                        // of this specific Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                }
            } catch (ClassNotFoundException e) {
                // A missing class only logs; the caller gets null and reports Home as unhandled.
                e.printStackTrace();
            }
        }

        return intent;
    }

    /**
     * Handles the event when item is selected by the user through the ActionBar.
     * @param activity Calling Activity to source the home button.
     * @param item Selected item
     * @return whether the item was handled
     */
    static boolean onOptionsItemSelected(Activity activity, MenuItem item) {
        Intent intent = null;

        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home without a launcher intent returns false so the caller can fall back to
                // other handling.
                if ((intent = getLauncherIntent(activity)) != null) {
                    activity.startActivity(intent);
                    break;
                }

                return false;
            }

            case R.id.about: {
                // Shows dialog id 0, so the activity must create a dialog for that id.
                activity.showDialog(0);
                break;
            }

            default:
                return false;
        }
        
        return true;
    }

    /**
     * Configures the home button.
     * @param actionBar Parented ActionBar holding the home button
     * @param titleVisible Whether the title is shown
     */
    static void configureHomeButton(ActionBar actionBar, boolean titleVisible) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            // Both branches end with the Up arrow hidden; the flag only decides whether the title
            // shows.
            actionBar.setDisplayHomeAsUpEnabled(true);

            if (titleVisible) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Sets the currently selected item from the navigation dropdown menu.
     * @param actionBar ActionBar
     * @param currentItem Current selected item
     */
    static void selectNavigationItem(ActionBar actionBar, int currentItem) {
        if (actionBar != null) {
            actionBar.setSelectedNavigationItem(currentItem);
        }
    }

    /**
     * Sets up the drop-down navigation and handles all activity transitions. The locations of the activities are
     * governed by the order of the activity arrays.
     * @param actionBar This is the ActionBar parented for the Activity.
     * @param thisActivityIndex Index of this activity in the navigation list; must not be negative.
     */
    static void setupNavigation(final ActionBar actionBar, final int thisActivityIndex) {
        // junit.framework.Assert throws AssertionFailedError at runtime, not only under tests.
        Assert.assertTrue(thisActivityIndex >= 0);

        if (actionBar != null) {
            // Use the themed context so the drop-down list matches the
            // action bar theme.
            final Context context = actionBar.getThemedContext();

            /*
             * Creates the adapter for the drop-down selection of activities from the activity titles.
             */
            ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context, R.array.activity_titles,
                    R.layout.sherlock_spinner_dropdown_item);
            list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            // The adapter entries come from activity_titles, so a navigation index is a title
            // index and, where it exists, the matching class index.
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

            // Starts the selected activity, or calls runIntent on a non-activity
            // class, when an item is picked.
            actionBar.setListNavigationCallbacks(list, new ActionBar.OnNavigationListener() {
                final String[] titles = context.getResources().getStringArray(R.array.activity_titles);
                final String[] classNames = context.getResources().getStringArray(R.array.activity_classes);
                final String packageName = context.getPackageName();
                
                @Override
                public boolean onNavigationItemSelected(int itemIndex, long itemId) {
                    // itemIndex comes from the adapter built on activity_titles, so it is always
                    // in range for titles.
                    String selectedName = titles[itemIndex];

                    // Picking this activity's own entry does nothing, so reselecting it below
                    // cannot start anything.
                    if (itemIndex != thisActivityIndex) {
                        // Titles beyond the end of activity_classes get a toast instead of a
                        // launch.
                        if (itemIndex < classNames.length) {
                            String launchClassName = packageName + "." + classNames[itemIndex];

                            try {
                                Class<?> activityCls = Class.forName(launchClassName);

                                // Activity classes are started. Any other class is instantiated
                                // with its no-arg constructor, and each method it declares named
                                // runIntent is invoked with the context.
                                if (Activity.class.isAssignableFrom(activityCls)) {
                                    Intent intent = new Intent(context, activityCls);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                } else {
                                    // Needs an accessible no-arg constructor; otherwise the
                                    // handlers below only restore the selection.
                                    Object instance = activityCls.newInstance();
                                    // Only methods declared on the class itself are searched, not
                                    // inherited ones.
                                    Method[] methods = activityCls.getDeclaredMethods();

                                    for (Method foundMethod : methods) {
                                        String methodName = foundMethod.getName();

                                        if (methodName.equals("runIntent")) {
                                            try {
                                                foundMethod.invoke(instance, context);
                                                // No activity was started, so the drop-down is
                                                // pointed back at this activity instead of keeping
                                                // the picked title.
                                                actionBar.setSelectedNavigationItem(thisActivityIndex); //hack
                                            } catch (InvocationTargetException e) {
                                                // An exception thrown inside runIntent only restores
                                                // the selection.
                                                actionBar.setSelectedNavigationItem(thisActivityIndex); //hack                                                                                   
                                            }
                                        }
                                    }
                                }

                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                // The toast names both the class that could not be found and its
                                // title.
                                Toast.makeText(context, "Unknown class '" + launchClassName + "' for '" + selectedName + "' activity.",
                                        Toast.LENGTH_SHORT).show();

                                actionBar.setSelectedNavigationItem(thisActivityIndex); //hack
                            } catch (InstantiationException e) {
                                actionBar.setSelectedNavigationItem(thisActivityIndex); //hack
                            } catch (IllegalAccessException e) {
                                actionBar.setSelectedNavigationItem(thisActivityIndex); //hack
                            }
                        } else {
                            Toast.makeText(context, "The '" + selectedName + "' activity does not exist yet.", Toast.LENGTH_SHORT).show();
                            actionBar.setSelectedNavigationItem(thisActivityIndex); //hack
                        }
                    }

                    // Always reports the selection as handled, even when nothing was launched.
                    return true;
                }
            });
        }
    }
}
