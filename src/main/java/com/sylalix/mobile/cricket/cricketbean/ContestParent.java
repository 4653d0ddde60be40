package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class ContestParent implements Serializable {
}
