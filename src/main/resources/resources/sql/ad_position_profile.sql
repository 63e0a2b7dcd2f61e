CREATE TABLE ad_position_profile (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	owner_position_id BIGINT,
	ad_profile_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
