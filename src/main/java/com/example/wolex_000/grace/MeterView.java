/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.example.wolex_000.grace;

public class MeterView {
}
