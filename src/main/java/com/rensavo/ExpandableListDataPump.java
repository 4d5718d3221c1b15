/*
 * Declares an empty class with no fields or methods.
 */
package com.rensavo;

public class ExpandableListDataPump {
}
