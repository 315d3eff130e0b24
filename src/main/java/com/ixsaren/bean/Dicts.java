package com.ixsaren.bean;

import com.bellara.cascade.model.Key;

/**
 * 字典项，与 Key 相同
 */
public class Dicts extends Key {
}
