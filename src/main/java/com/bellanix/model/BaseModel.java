package com.bellanix.model;

import java.io.Serializable;

/**
 * Model基类
 */
public abstract class BaseModel implements Serializable {

}
