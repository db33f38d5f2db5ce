/*
 * Declares an empty, final class with no members and only a default no-argument constructor.
 */
package com.cydaro.ui_wellcheck

class WellCheckUiHolder
