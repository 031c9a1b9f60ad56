package com.quatezo.PIH.utils

class Validator
