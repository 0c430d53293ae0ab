/*
 * Enumerates four question categories; ordinal() follows declaration order, starting at 0 for
 * Open.
 */
package com.valderix.im4a.Constants;

public enum QuestionType {
    Open,
    Private,
    Top,
    Answered
}
