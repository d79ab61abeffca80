// Stand-in for the camera vendor SDK's face-compare record.
package com.Player.Core.UserImg.UserImgEntity;

public class UserImgCompareInfo {
}
