/*
 * Single-method callback that receives an array of String arguments.
 */
package com.calvotra.interfaces;

public interface InterfaceRetornoCreate {

    public void retornoCreate(String[] argumentos);

}
