/*
 * Mutable holder with no behaviour of its own: each field is private and reached only through its
 * getter and setter pair, and no field is checked, defaulted or derived from another. It carries
 * two String identifiers, an int seq, source and target position strings, date and hour strings, a
 * DesenhoPneu string, five Sulco decimals and a Calibragem decimal.
 */
package com.calvotra.model;

import java.math.BigDecimal;

public class LogMovimentacoesPneus {
    private String equnr;
    private String invnr;
    /**
     * Primitive int, so it reads 0 until setSeq is called; nothing here enforces order or
     * uniqueness.
     */
    private int seq;
    private String posSource;
    private String posTarget;
    /**
     * Date and hour are plain Strings, so whatever format a caller writes comes back unchanged and
     * is never parsed or validated.
     */
    private String dateMov;
    private String hourMov;
    /**
     * These fields start with a capital letter, so their setters assign without this. and depend
     * on the lower-case parameter name differing by case; renaming a parameter to match its field
     * would make the assignment target the parameter.
     */
    private String DesenhoPneu;
    /**
     * The decimals stay null until set, so readers must treat a missing measurement as null, not
     * as zero.
     */
    private BigDecimal Sulco01;
    private BigDecimal Sulco02;
    private BigDecimal Sulco03;
    private BigDecimal Sulco04;
    private BigDecimal Sulco05;
    private BigDecimal Calibragem;

    public String getEqunr() {
        return equnr;
    }

    public void setEqunr(String equnr) {
        this.equnr = equnr;
    }

    public String getInvnr() {
        return invnr;
    }

    public void setInvnr(String invnr) {
        this.invnr = invnr;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getDesenhoPneu() {
        return DesenhoPneu;
    }

    public void setDesenhoPneu(String desenhoPneu) {
        DesenhoPneu = desenhoPneu;
    }

    public BigDecimal getSulco01() {
        return Sulco01;
    }

    public void setSulco01(BigDecimal sulco01) {
        Sulco01 = sulco01;
    }

    public BigDecimal getSulco02() {
        return Sulco02;
    }

    public void setSulco02(BigDecimal sulco02) {
        Sulco02 = sulco02;
    }

    public BigDecimal getSulco03() {
        return Sulco03;
    }

    public void setSulco03(BigDecimal sulco03) {
        Sulco03 = sulco03;
    }

    public BigDecimal getSulco04() {
        return Sulco04;
    }

    public void setSulco04(BigDecimal sulco04) {
        Sulco04 = sulco04;
    }

    public BigDecimal getSulco05() {
        return Sulco05;
    }

    public void setSulco05(BigDecimal sulco05) {
        Sulco05 = sulco05;
    }

    public BigDecimal getCalibragem() {
        return Calibragem;
    }

    public void setCalibragem(BigDecimal calibragem) {
        Calibragem = calibragem;
    }

    public String getPosSource() {
        return posSource;
    }

    public void setPosSource(String posSource) {
        this.posSource = posSource;
    }

    public String getPosTarget() {
        return posTarget;
    }

    public void setPosTarget(String posTarget) {
        this.posTarget = posTarget;
    }

    public String getHourMov() {
        return hourMov;
    }

    public void setHourMov(String hourMov) {
        this.hourMov = hourMov;
    }

    public String getDateMov() {
        return dateMov;
    }

    public void setDateMov(String dateMov) {
        this.dateMov = dateMov;
    }
}
