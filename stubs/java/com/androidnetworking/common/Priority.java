// Stand-in for Fast Android Networking's Priority (library not served here).
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
