CREATE TABLE ad_profile_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	owner_profile_id BIGINT,
	ad_att_name VARCHAR(500),
	ad_name_url VARCHAR(500),
	ad_att_abstract VARCHAR(500),
	ad_abstract_url VARCHAR(500),
	ad_att_url VARCHAR(500),
	ad_additional_url VARCHAR(500),
	link_url VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
