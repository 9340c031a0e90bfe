/*
 * Single-method callback that receives one Boolean result value.
 */
package com.calvotra.interfaces;

public interface InterfaceRetornoConexao {
    void retornoChamada(Boolean returno);
}
