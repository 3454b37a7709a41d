/*
 * Stand-in for the auto image slider library (see SliderView): the transition the app names.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
