package com.garraria.easytofind.Rtomodule.datamodels;

import java.io.Serializable;

/**
 * An entry of PromotionContentResponse; nothing reads its content yet.
 */
public class PromotionContent implements Serializable {
}
