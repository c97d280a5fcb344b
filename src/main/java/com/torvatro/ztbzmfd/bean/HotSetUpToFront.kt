/*
 * A class with no fields or members; instances carry no data beyond their type.
 */
package com.torvatro.ztbzmfd.bean

class HotSetUpToFront
