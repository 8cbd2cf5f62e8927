/*
 * Keeps one joke list and one category string in static fields, so every caller in the process
 * sees the last values set. Both read null before any setter runs.
 */
package utils;

import dto.JokeDTO;

import java.util.ArrayList;

public class ClassGetSet {


    private static ArrayList<JokeDTO> arrayList;
    private static String mCategory;

    public static ArrayList<JokeDTO> getArrayList(){
        return arrayList;
    }

    public static void setArrayList(ArrayList<JokeDTO> arrayList){
        // Stores the caller's list reference itself, so later changes to that list show through
        // getArrayList.
        ClassGetSet.arrayList = arrayList;
    }


    public static String getmCategory() {
        return mCategory;
    }

    public static void setmCategory(String mCategory) {
        ClassGetSet.mCategory = mCategory;
    }
}
