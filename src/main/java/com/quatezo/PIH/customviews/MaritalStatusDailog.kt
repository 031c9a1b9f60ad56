package com.quatezo.PIH.customviews

class MaritalStatusDailog
