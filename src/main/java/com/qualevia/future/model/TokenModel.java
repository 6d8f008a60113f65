/*
 * Holds a single public token string, and it is not Serializable.
 */
package com.qualevia.future.model;

public class TokenModel {

    public String token;
}
