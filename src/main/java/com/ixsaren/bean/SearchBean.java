package com.ixsaren.bean;

import java.io.Serializable;

/**
 * No getters or setters; the fields can be reached only by reflection.
 */
public class SearchBean implements Serializable {

    private int type;
    private Team team;
    private Pm pm;
    private Common common;
}
