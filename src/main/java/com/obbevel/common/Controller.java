package com.obbevel.common;

/**
 * Marks the owner of a level holder; it has no members.
 */
public interface Controller {
}
