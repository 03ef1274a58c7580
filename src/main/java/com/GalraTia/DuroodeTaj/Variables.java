/*
 * Shared static strings; ListActivity shows not_found when a query returns no rows.
 */
package com.GalraTia.DuroodeTaj;

public class Variables {
    static String not_found = "No Data Found";
    static String dev = "ExampleDeveloper";
    static String mail = "developer@mail.example";
}
