package com.vellanex.economicsref;

/** One item of the inner circle; ScrollAdapter shows one MyView per bean. */
public class MyBean {
}
