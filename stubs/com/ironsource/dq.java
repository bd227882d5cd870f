// Stand-in for an obfuscated ironSource internal.
package com.ironsource;

public class dq {}
