package com.comm.util.generic.resource;

import java.io.Serializable;

/**
 * Generic resource base implementation class.
 *
 * @param <T> resource type
 * @param <PK> primary key type
 */
public class GenericResourceImpl<T extends Serializable, PK extends Serializable> {
}
